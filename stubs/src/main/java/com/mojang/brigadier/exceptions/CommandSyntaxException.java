// Stand-in for Brigadier (not served here): error raised while parsing or running a command.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	private final Message message;

	public CommandSyntaxException(CommandExceptionType type, Message message) {
		super(message.getString());
		this.message = message;
	}

	@Override
	public String getMessage() { return message.getString(); }

	public Message getRawMessage() { return message; }
}
