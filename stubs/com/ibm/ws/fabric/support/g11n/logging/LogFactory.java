/* Stand-in for the outside class LogFactory. */
package com.ibm.ws.fabric.support.g11n.logging;

public final class LogFactory {

    private LogFactory() {
    }

    public static Log getLog(final Class type) {
        return new Log(org.apache.commons.logging.LogFactory.getLog(type));
    }
}
