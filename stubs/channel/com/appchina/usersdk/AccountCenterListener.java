/*
 * Stand-in for the channel's account SDK (see README): what the account centre reports to.
 */
package com.appchina.usersdk;

public interface AccountCenterListener {

	void onChangeAccount(Account newAccount, Account oldAccount);

	void onLogout();
}
