package app.assets;

import c.c.a.r.k;

public class AssetHolder {

    public k asset;
    public String label;

    public AssetHolder() {
        this.label = "nothing";
    }
}
