/*
 * Renders the component as one text input and reads it back. decode stores the posted parameter as
 * the submitted value, encodeEnd writes the input, and getConvertedValue turns the submitted
 * string into the model type. decode and encodeEnd both use name() as the request key, so the
 * field is read under the same name it was written with.
 */
package jsf.custom.component.renderkit.html;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;

import jsf.custom.component.component.html.HtmlPhoneNumberComponent;

/** Renders the phone number as a text input posted under the component's name. */
public class PhoneNumberComponentRenderer extends javax.faces.render.Renderer {

    public void decode(FacesContext context, UIComponent component) {
        HtmlPhoneNumberComponent input = (HtmlPhoneNumberComponent) component;
        Object value = context.getExternalContext().getRequestParameterMap().get(name(context, input));
        // A request without this field leaves the submitted value as it was rather than setting
        // it.
        if (value != null) {
            input.setSubmittedValue(value);
        }
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        HtmlPhoneNumberComponent input = (HtmlPhoneNumberComponent) component;
        Object value = input.getSubmittedValue();
        // A submitted value wins, so a failed conversion such as "abc" is shown again as typed;
        // only when nothing was submitted is the model value formatted.
        Object current = value == null ? input.getValue() : null;
        if (current != null) {
            Converter converter = input.getConverter();
            // With a converter the model value is formatted by it, e.g. the fax Long 42 is written
            // as "42".
            value = converter == null ? current.toString() : converter.getAsString(context, input, current);
        }
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("input", input);
        writer.writeAttribute("type", "text", null);
        writer.writeAttribute("id", input.getClientId(context), "id");
        writer.writeAttribute("name", name(context, input), "name");
        // With no value the attribute is left out, giving a bare input on first render.
        if (value != null) {
            writer.writeAttribute("value", value, "value");
        }
        writer.endElement("input");
    }

    public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) {
        Converter converter = ((HtmlPhoneNumberComponent) component).getConverter();
        // The cast relies on decode having stored a request parameter string; with no converter
        // that string is the model value unchanged.
        return converter == null ? submittedValue
            : converter.getAsObject(context, component, (String) submittedValue);
    }

    private static String name(FacesContext context, HtmlPhoneNumberComponent input) {
        String name = input.getName();
        // For example a component named "phone" posts as "phone", while one with no name posts
        // under its client id such as "f:fax".
        return name == null ? input.getClientId(context) : name;
    }
}
