/*
 * Reference subtype for header and footer links, whose relationship-id getter and setter are
 * declared with HeaderFooterType.HeaderFooterTypeValue, not a string.
 */
package org.daltaria.section;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

public interface HeaderFooterReference extends Reference {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(HeaderFooterReference.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("cthdrftrref224dtype");

    HeaderFooterType.HeaderFooterTypeValue getRelationshipId();

    void setRelationshipId(HeaderFooterType.HeaderFooterTypeValue value);
}
