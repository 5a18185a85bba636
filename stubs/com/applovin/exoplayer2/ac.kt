// Stands in for AppLovin ExoPlayer event data (plain).
package com.applovin.exoplayer2

class ac

class ak
