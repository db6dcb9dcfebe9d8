package jsf.custom.component.component;

import javax.faces.component.UIInput;

public abstract class UIPhoneNumberComponent extends UIInput {

    /**
     * Same literal that PhoneNumberComponentTag.getComponentType returns; keep both in step.
     */
    public static final String COMPONENT_TYPE =
        "jsf.custom.component.PhoneNumberComponent";
    public static final String COMPONENT_FAMILY =
        "jsf.custom.component.PhoneNumberComponent";

}
