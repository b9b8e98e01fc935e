package org.daltaria.section;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlString;

/**
 * String enumeration of header and footer kinds; HeaderFooterReference exchanges its values as
 * HeaderFooterTypeValue.
 */
public interface HeaderFooterType extends XmlString {

    public static final class HeaderFooterTypeValue extends StringEnumAbstractBase {
        private static final long serialVersionUID = 1;

        private HeaderFooterTypeValue(String str, int i) {
            super(str, i);
        }
    }
}
