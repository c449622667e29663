/*
 * Stand-in for the client program, which comes from its maker: it holds the client's collector
 * instances, logs to standard error, and its main does the client's part of loading the collectors
 * named on the command line, running them and printing what they return.
 */
package com.ibm.scm.common;

import com.ibm.jac.Collector;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class Client {

    /** The client's collector instances by id; null stands for a client too old to keep them. */
    public static Map instances = new TreeMap();

    public static void log(String line) {
        System.err.println(line);
    }

    public static Map getAllInstances() {
        // unmodifiableMap raises the NullPointerException while instances is null
        return (Collections.unmodifiableMap(instances));
    }

    /** Each argument is CLASS[:NAME], a collector to load, register and run. */
    public static void main(String[] args) throws Exception {
        Vector collectors = new Vector();
        for(int i=0; i<args.length; i++) {
            int colon = args[i].indexOf(':');
            String className = (colon < 0) ? args[i] : args[i].substring(0, colon);
            String name = (colon < 0) ? null : args[i].substring(colon + 1);
            Collector collector = (Collector)Class.forName(className).newInstance();
            collectors.addElement(collector);
            Integer id = Integer.valueOf(i + 1);
            instances.put(id, new ClientCollectorInstance(className, id, name, true,
                                                          Integer.valueOf(collector.getReleaseNumber())));
        }
        for(int i=0; i<collectors.size(); i++) {
            Collector collector = (Collector)collectors.elementAt(i);
            System.out.println(collector.getTableName() + " release " + collector.getReleaseNumber() +
                               ": " + collector.getDescription());
            print(collector.getTableStructure());
            print(collector.execute().getDataVector());
        }
    }

    /** Prints each String[] row as one line, its cells separated by tabs. */
    private static void print(Vector rows) {
        for(int i=0; i<rows.size(); i++) {
            String[] cells = (String[])rows.elementAt(i);
            StringBuffer line = new StringBuffer();
            for(int j=0; j<cells.length; j++) {
                line.append(j == 0 ? "" : "\t").append(cells[j]);
            }
            System.out.println(line);
        }
    }
}
