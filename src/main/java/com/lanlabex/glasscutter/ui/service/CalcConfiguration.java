/*
 * Holds the stock depot, required depot and error value for one calculation.
 */
package com.lanlabex.glasscutter.ui.service;

import com.lanlabex.glasscutter.data.JsonGlassDepot;

public class CalcConfiguration {
    public JsonGlassDepot stock,require;
    public int error=50;
}
