// Stands in for AppLovin ExoPlayer event data (plain).
package com.applovin.exoplayer2.c

class e_2
