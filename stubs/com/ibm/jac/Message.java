/*
 * Stand-in for the client framework's Message, which comes from the client's maker: the rows a
 * collector returns for its table.
 */
package com.ibm.jac;

import java.util.Vector;

public class Message {

    private Vector dataVector = new Vector();

    public Message(String tableName) {
    }

    /** The rows, each a String[]. */
    public Vector getDataVector() {
        return (dataVector);
    }
}
