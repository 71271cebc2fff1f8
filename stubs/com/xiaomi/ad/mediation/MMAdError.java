// Stand-in for Xiaomi mediation ads' error; the stand-in ads always fill, so none is made.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;
    public String externalErrorCode;
}
