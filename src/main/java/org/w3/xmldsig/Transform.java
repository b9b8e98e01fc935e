/*
 * XML digital signature transform type that declares no accessors of its own, so its content is
 * reached only through the inherited XmlObject methods.
 */
package org.w3.xmldsig;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface Transform extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Transform.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("transformtype550btype");
}
