/*
 * Returns itself from newChild, so children requested under it all land on this node.
 */
package com.welrator.rt;

class NoopNode extends AxmlNode {
    @Override
    public AxmlNode newChild(String ns, String name) {
        return this;
    }
}
