/*
 * Keeps a Swing text field showing the current date and time. run() loops, sleeping about 100 ms
 * per pass, and each pass calls update() until the thread is interrupted.
 */
package net.peltezo.util.datediff;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTextField;

public class ClockThread extends Thread {

    final private JTextField field;
    final private DateFormat formatter;

    public ClockThread(JTextField f){
        super();
        field = f;
        formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
    }

    @Override
    public void run(){
        while (true){
            try {
                if (isInterrupted()){
                    return;
                }
                sleep(100);
            }catch(InterruptedException e){
                // restore the flag so the loop ends on the next check
                interrupt();
            }
            // This also runs after an interrupted sleep, so the field gets one last refresh before
            // the next check returns.
            update();
        }
    }
    
    public void update(){
        field.setText(formatter.format(new Date()));
    }
}
