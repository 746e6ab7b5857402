// Stand-in for the maker's signed-in user bean: USER is the current user, null when signed out.
package com.jalbedor.baselibrary.bean;

public class User {
    public static User USER;
}
