/*
 * Schema element holding a single page height as a BigInteger, read through getHeight and written
 * through setHeight, so values beyond the range of a long still fit.
 */
package org.daltaria.section;

import java.math.BigInteger;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface PageHeight extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PageHeight.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctheighta2e1type");

    BigInteger getHeight();

    void setHeight(BigInteger bigInteger);
}
