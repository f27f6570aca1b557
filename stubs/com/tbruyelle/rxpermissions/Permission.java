// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions, RxJava 1 line, not served on
// Maven Central): one permission's name and whether it was granted.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
