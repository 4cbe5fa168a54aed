/*
 * Shows a non-cancelable alert dialog with up to three buttons on the main thread and passes the
 * pressed button back to the caller. A caller builds it and calls RunInMainThread to post run() to
 * the main looper. It may then block in WaitForDone until onClick releases the latch, and read
 * GetResult. Subclasses override onClick and call the base version first, so the result is set
 * before they act on it.
 */
package com.drataro.GFCone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class AlertDialogShower implements Runnable, DialogInterface.OnClickListener
{
    protected String m_Title;
    protected String m_Message;
    protected String m_PositiveButton;
    protected String m_NeutralButton;
    protected String m_NegativeButton;

    /**
     * A null button text leaves that button out of the dialog.
     */
    AlertDialogShower(String Title, String Message, String PositiveButton, String NeutralButton, String NegativeButton)
    {
        m_Title = Title;
        m_Message = Message;
        m_PositiveButton = PositiveButton;
        m_NeutralButton = NeutralButton;
        m_NegativeButton = NegativeButton;
    }

    public void run()
    {
        m_Result = -1;

        AlertDialog.Builder Builder = new AlertDialog.Builder(GFConeApplication.getLastInstance());
        // The dialog is not cancelable, so back or outside taps cannot close it; only a button
        // press reaches onClick, which is what releases a waiting thread.
        Builder.setTitle(m_Title)
               .setMessage(m_Message)
               .setCancelable(false);

        if (m_PositiveButton != null)
            Builder.setPositiveButton(m_PositiveButton, this);
        if (m_NeutralButton != null)
            Builder.setNeutralButton(m_NeutralButton, this);
        if (m_NegativeButton != null)
            Builder.setNegativeButton(m_NegativeButton, this);
         
		Builder.create().show();
    }
	
	public boolean RunInMainThread()
	{
		boolean Posted = true;
                
		Handler HandlerInMainThread = new Handler(Looper.getMainLooper());
		if (!HandlerInMainThread.post(this))
		{
			Posted = false;
		}
                else
                {
                    // The latch exists only when posting succeeded, so WaitForDone returns false
                    // at once if nothing was posted.
                    m_Event = new CountDownLatch(1);
                }
		
		return Posted;
	}

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
        // Maps the buttons to 0, 1 and 2; pressing the neutral button, for example, makes
        // GetResult return 1.
        switch (id)
        {
            case DialogInterface.BUTTON_POSITIVE: m_Result = 0; break;
            case DialogInterface.BUTTON_NEUTRAL: m_Result = 1; break;
            case DialogInterface.BUTTON_NEGATIVE: m_Result = 2; break;
        }
        m_Event.countDown();
    }
    
    private int m_Result = -1;
    private CountDownLatch m_Event;
    
    public int GetResult()
    {
        return m_Result;
    }
    
    /**
     * Blocks until a button is pressed and then returns true; returns false if nothing was posted
     * or the wait is interrupted. Calling it on the main thread would block the very thread that
     * runs onClick.
     */
    public boolean WaitForDone()
    {
        boolean Done = false;
        if (m_Event != null)
        {
            try
            {                
                m_Event.await();
                Done = true;
            }
            catch (InterruptedException e)
            {

            }
        }
        return Done;
    }
}
