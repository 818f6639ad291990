/*
 * Builds a tree of AxmlNode objects from a binary XML document. The constructor creates an
 * AxmlParser from the bytes through a hash-driven switch loop. walkTree reads codes for that
 * parser one at a time, keeping the current node and a stack of enclosing nodes so that each end
 * code returns to the parent.
 */
package com.welrator.rt;

import app.axml.CoreHelper;
import app.strings.ObjectOps;

import java.io.UnsupportedEncodingException;
import java.util.Stack;

public class AxmlReader {
    AxmlParser parser;
    /**
     * Shared NoopNode, whose newChild returns itself.
     */
    public static final AxmlNode emptyNode = new NoopNode();

    public AxmlReader(byte[] data) {
        AxmlParser created = null;
        for (String stateMachine = "\u06e8\u06e4\u06e5"; ; )
            switch (ObjectCasts.hashOf(stateMachine)) {
                case 1740190:
                    return;
                case 1749006:
                    parser = created;
                    stateMachine = "\u06d8\u06e6\u06ec";
                    break;
                default:
                    created = new AxmlParser(data);
                    stateMachine = "\u06e1\u06ec\u06d9";
                    break;
            }
    }

    public static AxmlParser getParser(Object o) {
        return ObjectOps.computeMask() < 0 ? ((AxmlReader) o).parser : null;
    }

    public void walkTree(Writer writer) throws UnsupportedEncodingException {
        Stack<Object> stack = new Stack<Object>();
        AxmlNode current = writer;
        for (; ; ) {
            // Each pass handles one code; 7 ends the walk, and codes 1 and 5 change nothing.
            switch (ObjectOps.readText(getParser(this))) {
                case 2: {
                    // The parent is pushed before the child lookup, so the stack stays balanced
                    // even when the child is skipped: the matching code 3 still pops it.
                    ObjectOps.pushStack(stack, current);
                    current = CoreHelper.queryPair(current, ObjectOps.textOf(getParser(this)), ObjectCasts.nameOf(getParser(this)));
                    if (current == null) {
                        // With no child node the shared instance stands in, and no attributes are
                        // copied to it.
                        current = CoreHelper.sharedInstance();
                        continue;
                    }
                    if (current == CoreHelper.sharedInstance()) {
                        continue;
                    }

                    ObjectCasts.setIndex(current, ObjectCasts.lineOf(getParser(this)));

                    // Each attribute's strings, ints and value are passed to the child in index
                    // order.
                    for (int i = 0; i < ObjectCasts.attributeCountOf(getParser(this)); i++) {
                        BufferCasts.putAttribute(current, BufferCasts.getStringAt(getParser(this), i), BufferCasts.getStringIndex(getParser(this), i),
                                ObjectOps.intAt(getParser(this), i),
                                ObjectOps.intValueAt(getParser(this), i),
                                ObjectCasts.attributeValueOf(getParser(this), i));
                    }
                    break;
                }
                case 3: {
                    // Closes the current node and restores the enclosing one from the stack.
                    ObjectCasts.endNode(current);
                    current = (AxmlNode) ObjectCasts.popStack(stack);
                    break;
                }
                case 1: {
                    break;
                }
                case 4: {
                    // Code 4 always goes to the root writer, not to the current node.
                    ObjectOps.writeEntry(writer, ObjectCasts.prefixOf(getParser(this)), ObjectOps.textOf(getParser(this)), ObjectCasts.lineOf(getParser(this)));
                    break;
                }
                case 5: {
                    break;
                }
                case 6: {
                    // Code 6 attaches its entry to the current node.
                    ObjectOps.putEntry(current, ObjectCasts.lineOf(getParser(this)), ObjectCasts.dataStringOf(getParser(this)));
                    break;
                }
                case 7: {
                    return;
                }
            }
        }
    }
}
