// Stand-in for Capacitor's BridgeActivity: a plain Activity.
package com.getcapacitor;

public class BridgeActivity extends android.app.Activity {}
