/*
 * Presets the inherited Zinstage fields under the name "English [act/365]". The values match
 * ZinstageFrench except that zinsjahr is 365.
 */
package net.peltezo.util.datediff.zinstage;

public class ZinstageEnglish extends Zinstage {
    public ZinstageEnglish(){
        verzinsungErsterTag = false;
        verzinsungLetzterTag = true;
        zinsmonat = -1;
        zinsmonatFeb = -1;
        zinsjahr = 365;
        name = "English [act/365]";
    }

}
