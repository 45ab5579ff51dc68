// Stand-in for the AMap search SDK (its server cannot be reached here): one input tip.
package com.amap.api.services.help;

public class Tip {
    private String name;

    Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
