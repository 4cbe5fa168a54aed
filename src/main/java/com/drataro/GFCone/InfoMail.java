package com.drataro.GFCone;

/**
 * Newsletter, more games and the special pages (terms, privacy, support) used by native code.
 */
public interface InfoMail
{
    void SendInfoMail(String MailType);
    boolean IsInfoMailSent(String MailType);
    void ShowMoreGames();
    void ShowSpecialURL(String UrlType);
}
