// Stand-in for Brigadier (not served here): a cursor over command input.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() { return string; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public String getRemaining() { return string.substring(cursor); }
	public boolean canRead() { return cursor < string.length(); }
	public char peek() { return string.charAt(cursor); }
	public void skip() { cursor++; }

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek())) skip();
	}

	/**
	 * Reads up to the next whitespace, unlike Brigadier, which stops at any character other than
	 * letters, digits, _, -, . and +.
	 */
	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && !Character.isWhitespace(peek())) skip();
		return string.substring(start, cursor);
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String value = readUnquotedString();
		if (value.equals("true")) return true;
		if (value.equals("false")) return false;
		cursor = start;
		String text = value.isEmpty() ? "Expected bool at position " + start
				: "Invalid bool, expected true or false but found '" + value + "'";
		throw new SimpleCommandExceptionType(() -> text).create();
	}
}
