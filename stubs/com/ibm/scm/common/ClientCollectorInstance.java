/*
 * Stand-in for the client's ClientCollectorInstance, which comes from the client's maker: one
 * collector instance that the client holds.
 */
package com.ibm.scm.common;

public class ClientCollectorInstance {

    private String collectorClassName;
    private Integer instanceID;
    private String name;
    private boolean active;
    private Integer collectorReleaseNumber;

    public ClientCollectorInstance(String collectorClassName, Integer instanceID, String name,
                                   boolean active, Integer collectorReleaseNumber) {
        this.collectorClassName = collectorClassName;
        this.instanceID = instanceID;
        this.name = name;
        this.active = active;
        this.collectorReleaseNumber = collectorReleaseNumber;
    }

    public String getCollectorClassName() {
        return (collectorClassName);
    }

    public Integer getInstanceID() {
        return (instanceID);
    }

    public String getName() {
        return (name);
    }

    public boolean isActive() {
        return (active);
    }

    public Integer getCollectorReleaseNumber() {
        return (collectorReleaseNumber);
    }
}
