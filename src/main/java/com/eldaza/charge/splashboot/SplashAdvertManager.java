package com.eldaza.charge.splashboot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eldaza.chezhubang.base.utils.GlideUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * The splash advert: the advert resource that was loaded last is kept for the next launch, and the
 * splash page shows its first entry.
 */
public final class SplashAdvertManager {

    private static final String KEY = "splashAdvert";

    private SplashAdvertManager() {
    }

    private static MMKV kv() {
        return MMKV.mmkvWithID("splash_boot");
    }

    /** Keeps the advert resource for the next launch; null forgets it. */
    public static void saveAdResource(AdResource resource) {
        kv().encode(KEY, resource == null ? null : new Gson().toJson(resource));
    }

    public static AdResource getAdResource() {
        String json = kv().decodeString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, AdResource.class);
    }

    public static boolean hasAdvert() {
        return getSplashEntity(getAdResource()) != null;
    }

    /** The entry the splash page shows, or null when there is none. */
    public static Entity getSplashEntity(AdResource resource) {
        if (resource == null || resource.getResult() == null || resource.getResult().isEmpty()) {
            return null;
        }
        return resource.getResult().get(0);
    }

    public static String getSplashAdvertJumpLinkUrl() {
        Entity entity = getSplashEntity(getAdResource());
        return entity == null || entity.getLink() == null ? "" : entity.getLink();
    }

    /**
     * Shows entry index's image in imageView, and the advert label in tagView when the entry is
     * marked as an advert; callback hears whether the image could be shown.
     */
    public static void showPreloadSplashAdvertImage(Context context, ImageView imageView, TextView tagView, int index,
                                                    GlideUtils.OnImagePreloadCallback callback) {
        AdResource resource = getAdResource();
        if (resource == null || resource.getResult() == null || index >= resource.getResult().size()) {
            callback.onPreloadException();
            return;
        }
        Entity entity = resource.getResult().get(index);
        tagView.setVisibility(entity.getAdTagType() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(entity.getImgUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onPreloadException();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                callback.onPreloadSuccess();
                return false;
            }
        }).into(imageView);
    }

    /** An advert position's resources. */
    public static class AdResource {
        private List<Entity> result;

        public List<Entity> getResult() {
            return result;
        }

        public void setResult(List<Entity> result) {
            this.result = result;
        }
    }

    /** One advert: its id, name, image, link, and 1 when it must be labelled as an advert. */
    public static class Entity {
        private String id;
        private String adName;
        private String imgUrl;
        private String link;
        private int adTagType;

        public Entity(String id, String adName, String imgUrl, String link, int adTagType) {
            this.id = id;
            this.adName = adName;
            this.imgUrl = imgUrl;
            this.link = link;
            this.adTagType = adTagType;
        }

        public String getId() {
            return id;
        }

        public String getAdName() {
            return adName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }

        public int getAdTagType() {
            return adTagType;
        }
    }
}
