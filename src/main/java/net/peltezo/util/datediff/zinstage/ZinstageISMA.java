/*
 * Presets the Zinstage fields like ZinstageEnglish, except that zinsjahr is also -1, matching
 * zinsmonat and zinsmonatFeb.
 */
package net.peltezo.util.datediff.zinstage;

public class ZinstageISMA extends Zinstage {
    public ZinstageISMA(){
        verzinsungErsterTag = false;
        verzinsungLetzterTag = true;
        zinsmonat = -1;
        zinsmonatFeb = -1;
        zinsjahr = -1;
        name = "ISMA [act/act]";
    }

}
