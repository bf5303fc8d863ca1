/* Stand-in for the outside interface InterfaceFamily. */
package com.galvofen.wsf.modelstore;

import com.galvofen.wsf.support.uri.CUri;

import java.net.URI;

public interface InterfaceFamily {

    Class getInterfaceForType(URI uri);

    Class getInterfaceForType(CUri uri);
}
