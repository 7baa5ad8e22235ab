/*
 * Socket wrapper on BaseSocket that collects routes; addRoute splits on ";", so "a;b" adds two
 * entries.
 */
package com.lanlabex.distrisystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Client extends BaseSocket {
    private final List<String> _routes = new ArrayList<>();

    public Client(TmpSocket ts) {
        super(ts);
    }

    public void addRoute(String route) {
        this._routes.addAll(Arrays.asList(route.split(";")));
    }
}
