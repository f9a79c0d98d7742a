/*
 * Presets the Zinstage fields like ZinstageGerman, but with both day flags reversed:
 * verzinsungErsterTag is true and verzinsungLetzterTag is false.
 */
package net.peltezo.util.datediff.zinstage;

public class ZinstageGerman2 extends Zinstage {
    public ZinstageGerman2(){
        verzinsungErsterTag = true;
        verzinsungLetzterTag = false;
        zinsmonat = 30;
        zinsmonatFeb = 30;
        zinsjahr = 360;
        name = "German (Spareinlagen) [30/360]";
    }

}
