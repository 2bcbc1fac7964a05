package com.briletec.libappshell.model

/** The ad sites of the shell; [code] names the site in the ad config. */
enum class AdsPage(val code: String) {
    Splash("splash"),
    SplashResume("splash_resume")
}
