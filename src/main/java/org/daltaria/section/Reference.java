package org.daltaria.section;

import org.apache.xmlbeans.XmlObject;

/**
 * Base of the section's reference elements, such as HeaderFooterReference.
 */
public interface Reference extends XmlObject {
}
