// Stand-in for the Sina Weibo SDK's WeiboMultiMessage (what is shared).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
