package com.bigfishgames.bfglib;

/**
 * Stand-in for the Big Fish SDK's notification (see bfgManager): a name that observers bind to.
 */
public class NSNotification
{
    private final String m_Name;

    public NSNotification(String name)
    {
        m_Name = name;
    }

    public String getName()
    {
        return m_Name;
    }
}
