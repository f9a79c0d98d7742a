/*
 * Abstract calendar list format: subclasses supply header, footer, format and date rewriting,
 * while reformatUnit passes units through unless overridden.
 */
package net.peltezo.util.calendarlistformats;

import java.text.ParseException;

public abstract class ListFormat {

    abstract public String getHeader();
    abstract public String getFooter();
    abstract public String getFormat();

    abstract public String reformatDate(int i, String date) throws ParseException;
    public String reformatUnit(String unit){
        return unit;
    }

}
