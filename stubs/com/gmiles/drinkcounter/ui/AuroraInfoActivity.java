// Stand-in for the gmiles drink counter SDK: the drink profile page of another app style.
package com.gmiles.drinkcounter.ui;

public class AuroraInfoActivity extends MineInfoActivity {
}
