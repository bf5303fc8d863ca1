/* Stand-in for the outside class Log. */
package com.ibm.ws.fabric.support.g11n.logging;

public final class Log {

    private final org.apache.commons.logging.Log _log;

    Log(final org.apache.commons.logging.Log log) {
        _log = log;
    }

    public boolean isDebugEnabled() {
        return _log.isDebugEnabled();
    }

    public void debug(final Object message) {
        _log.debug(message);
    }

    public void error(final Object message) {
        _log.error(message);
    }
}
