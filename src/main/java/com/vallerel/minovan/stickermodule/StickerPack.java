package com.vallerel.minovan.stickermodule;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker pack: its WhatsApp metadata, tray icon and stickers. isWhitelisted tells whether
 * WhatsApp already has the pack.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public Uri trayImageUri;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public List<Sticker> stickers = new ArrayList<>();
    public boolean isWhitelisted;

    public StickerPack(String identifier, String name, String publisher, Uri trayImageUri, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite, Context context) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageUri = trayImageUri;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    /**
     * Returns null past the end, so a caller can ask for a fixed number of previews.
     */
    public Sticker getSticker(int index) {
        return index < stickers.size() ? stickers.get(index) : null;
    }

    public void removeSticker(Sticker sticker) {
        stickers.remove(sticker);
    }
}
