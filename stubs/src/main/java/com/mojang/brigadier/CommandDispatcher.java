// Stand-in for Brigadier (not served here): registers command trees and runs input against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public RootCommandNode<S> getRoot() { return root; }

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		// Returns the same-named child held in the tree, which may be an earlier node rather than
		// the one just built. Brigadier's register returns the newly built node.
		for (CommandNode<S> child : root.getChildren()) {
			if (child.getName().equals(node.getName())) return (LiteralCommandNode<S>) child;
		}
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		Failure failure = new Failure();
		reader.skipWhitespace();
		CommandNode<S> end = walk(root, reader, source, arguments, failure);
		if (end == null) {
			if (failure.error != null) throw failure.error;
			String text = "Unknown or incomplete command";
			if (failure.position >= 0) {
				reader.setCursor(failure.position);
				text += " at position " + failure.position + ": " + reader.readUnquotedString();
			}
			String message = text;
			throw new SimpleCommandExceptionType(() -> message).create();
		}
		// Runs only the final node's command, with none of the redirects, forks or result
		// callbacks Brigadier has.
		return end.getCommand().run(new CommandContext<>(source, input, arguments));
	}

	// Furthest point where no child matched, and the argument error seen there, if any.
	private static class Failure {
		int position = -1;
		CommandSyntaxException error;
	}

	// Depth-first with backtracking: returns the runnable node the whole input leads to, or null.
	private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source,
			Map<String, Object> arguments, Failure failure) {
		if (!reader.canRead()) return node.getCommand() != null ? node : null;
		int start = reader.getCursor();
		boolean matched = false;
		CommandSyntaxException error = null;
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source)) continue;
			Object previous = arguments.get(child.getName());
			boolean ok;
			try {
				ok = child.parse(reader, arguments) && (!reader.canRead() || Character.isWhitespace(reader.peek()));
			} catch (CommandSyntaxException e) {
				ok = false;
				if (error == null) error = e;
			}
			if (ok) {
				matched = true;
				reader.skipWhitespace();
				CommandNode<S> end = walk(child, reader, source, arguments, failure);
				if (end != null) return end;
			}
			if (previous == null) arguments.remove(child.getName());
			else arguments.put(child.getName(), previous);
			reader.setCursor(start);
		}
		if (!matched && start > failure.position) {
			failure.position = start;
			failure.error = error;
		}
		return null;
	}
}
