package videoapi;

/**
 * The video service of the media module (recording, editing and publishing short videos), as
 * MediaHelper.createVideoService hands it out.
 */
public interface VideoService {
}
