package com.bigfishgames.bfglib;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the Big Fish SDK's notification center (see bfgManager). An observer is bound by
 * method name to its public method that takes one NSNotification; a post calls every observer of
 * that name, in the order they were added.
 */
public class NSNotificationCenter
{
    static NSNotificationCenter s_DefaultCenter = new NSNotificationCenter();

    private static class Observer
    {
        Object m_Target;
        Method m_Method;
        String m_Name;
    }

    private final List<Observer> m_Observers = new ArrayList<Observer>();

    public static NSNotificationCenter defaultCenter()
    {
        return s_DefaultCenter;
    }

    public void addObserver(Object observer, String methodName, String notificationName, Object object)
    {
        bfgManager.log("NSNotificationCenter.addObserver", observer, methodName, notificationName, object);
        Observer entry = new Observer();
        entry.m_Target = observer;
        entry.m_Name = notificationName;
        try
        {
            entry.m_Method = observer.getClass().getMethod(methodName, NSNotification.class);
        }
        catch (NoSuchMethodException e)
        {
            throw new IllegalArgumentException("No public " + methodName + "(NSNotification) in " + observer.getClass().getName(), e);
        }
        m_Observers.add(entry);
    }

    public void removeObserver(Object observer)
    {
        bfgManager.log("NSNotificationCenter.removeObserver", observer);
        for (Iterator<Observer> entries = m_Observers.iterator(); entries.hasNext();)
        {
            if (entries.next().m_Target == observer)
                entries.remove();
        }
    }

    public void postNotification(NSNotification notification)
    {
        bfgManager.log("NSNotificationCenter.postNotification", notification.getName());
        // A copy, as an observer may add or remove observers while it runs.
        for (Observer entry : new ArrayList<Observer>(m_Observers))
        {
            if (!entry.m_Name.equals(notification.getName()))
                continue;
            try
            {
                entry.m_Method.invoke(entry.m_Target, notification);
            }
            catch (InvocationTargetException e)
            {
                throw new RuntimeException(e.getCause());
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
