// Stand-in for Forge 47 (not served here).
package net.minecraftforge.eventbus.api;

public class Event {
}
