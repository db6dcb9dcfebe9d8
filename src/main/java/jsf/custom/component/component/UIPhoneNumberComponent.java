/*
 * Declares the component type and family identifiers for a phone-number input, as an abstract
 * UIInput subclass with no behavior of its own.
 */
package jsf.custom.component.component;

import javax.faces.component.UIInput;

public abstract class UIPhoneNumberComponent extends UIInput {

    /**
     * The type that PhoneNumberComponentTag.getComponentType returns.
     */
    public static final String COMPONENT_TYPE =
        "jsf.custom.component.PhoneNumberComponent";
    public static final String COMPONENT_FAMILY =
        "jsf.custom.component.PhoneNumberComponent";

}
