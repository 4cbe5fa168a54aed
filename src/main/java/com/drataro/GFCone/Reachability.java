package com.drataro.GFCone;

public interface Reachability
{
    boolean IsConnectedToInternet();
}
