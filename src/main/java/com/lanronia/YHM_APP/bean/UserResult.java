/*
 * Holds user data as flat strings: id, names, token, action codes, API path, and app level, tip
 * and URL.
 */
package com.lanronia.YHM_APP.bean;

public class UserResult  extends BaseBean{


    /**
     * userid : 1030013
     * actions : A0000,A0002,A0004,A0006,A0008,A0010,A0012,A0014,A0016,A0018,A0020,A8014
     * apipath :
     * app_level : 0
     * app_tip :
     */

    public String userid;
    public String username;
    public String storename;
    public String token;
    /**
     * The action codes arrive as one comma-separated string, as in the sample above, and nothing
     * here splits them.
     */
    public String actions;
    public String apipath;
    public String app_level;
    public String app_tip;
    public String app_url;
}
