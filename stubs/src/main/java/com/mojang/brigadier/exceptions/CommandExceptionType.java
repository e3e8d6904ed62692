// Stand-in for Brigadier (not served here): marker for kinds of command exception.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
