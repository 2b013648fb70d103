/* Stand-in for the Chartboost SDK's CBError (ad service, not served by a registry). */
package com.chartboost.sdk.Model;

public final class CBError {
    public enum CBImpressionError { INTERNAL }

    public enum CBClickError { }
}
