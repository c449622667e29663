/*
 * Stand-in for the client framework's Collector base class, which comes from the client's maker:
 * the client calls each collector through this type.
 */
package com.ibm.jac;

import java.util.Vector;

public abstract class Collector {

    public abstract String getTableName();

    /** One String[] a column: name, width, and a third cell. */
    public abstract Vector getTableStructure();

    public abstract Vector getParameters();

    public abstract int getReleaseNumber();

    public abstract String getDescription();

    public abstract Message execute();

    /** A message for this collector's table whose one row holds the error text. */
    protected Message errorMessage(String text) {
        Message m = new Message(getTableName());
        m.getDataVector().addElement(new String[] {text});
        return (m);
    }
}
