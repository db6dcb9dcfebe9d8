/*
 * Backing bean for the test page: it holds a phone and a fax as Longs, supplies a LongConverter,
 * rejects values whose string form is shorter than seven characters, and records the last value
 * change as "old -> new".
 */
package example;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.LongConverter;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

/** The example page's bean: a phone and a fax number, and the last change the listener saw. */
public class Contact {

    private Long phone;
    private Long fax;
    private String change;

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public Long getFax() {
        return fax;
    }

    public void setFax(Long fax) {
        this.fax = fax;
    }

    public String getChange() {
        return change;
    }

    public Converter getConverter() {
        // A new converter is returned on each call.
        return new LongConverter();
    }

    public void validate(FacesContext context, UIComponent component, Object value) {
        // The value arrives converted, so Long 123 gives "123", three characters, and is rejected,
        // while 5551234 has seven and passes.
        if (value.toString().length() < 7) {
            throw new ValidatorException(new FacesMessage("Too short"));
        }
    }

    public void changed(ValueChangeEvent event) {
        // String concatenation turns a null old value into "null", so the first change from empty
        // reads "null -> 5551234".
        change = event.getOldValue() + " -> " + event.getNewValue();
    }
}
