package com.briletec.libfirewall.model.conf

/** The firewall's remote conf. An explicit false in on switches the checks off. */
class FirewallConf {
    var on: Boolean? = null
    var appCrack: AppCrackConf? = null
}
