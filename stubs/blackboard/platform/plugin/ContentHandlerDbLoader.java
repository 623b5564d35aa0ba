// Stand-in for the platform's content handler loader, reading MemoryStore, where it first puts the
// content handlers the platform has installed.
package blackboard.platform.plugin;

import blackboard.persist.KeyNotFoundException;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class ContentHandlerDbLoader
{
  /**
   * Handle and name of each installed content handler. Each has the four actions of one content
   * management page, told apart by the action and the handle.
   */
  private static final String[][] INSTALLED = {
      {ContentHandlerInfo.Assignment.getHandle(), "Assignment"},
      {ContentHandlerInfo.Audio.getHandle(), "Audio"},
      {ContentHandlerInfo.BasicLTI.getHandle(), "Web Link (LTI)"},
      {ContentHandlerInfo.BlankPage.getHandle(), "Blank Page"},
      {ContentHandlerInfo.ContentFile.getHandle(), "File"},
      {ContentHandlerInfo.CourseLink.getHandle(), "Course Link"},
      {ContentHandlerInfo.ExternalLink.getHandle(), "Web Link"},
      {ContentHandlerInfo.Folder.getHandle(), "Content Folder"},
      {ContentHandlerInfo.Groups.getHandle(), "Groups"},
      {ContentHandlerInfo.Image.getHandle(), "Image"},
      {ContentHandlerInfo.IMS.getHandle(), "Content Package (IMS)"},
      {ContentHandlerInfo.Item.getHandle(), "Item"},
      {ContentHandlerInfo.LearningUnit.getHandle(), "Learning Module"},
      {ContentHandlerInfo.LessonPlan.getHandle(), "Lesson Plan"},
      {ContentHandlerInfo.ModulePage.getHandle(), "Module Page"},
      {ContentHandlerInfo.NLN.getHandle(), "NLN Item"},
      {ContentHandlerInfo.Scorm.getHandle(), "Content Package (SCORM)"},
      {ContentHandlerInfo.Syllabus.getHandle(), "Syllabus"},
      {ContentHandlerInfo.Tools.getHandle(), "Tool Link"},
      {ContentHandlerInfo.Video.getHandle(), "Video"},
      {"resource/x-bb-textbook-manual", "Textbook"},
      {"resource/x-mdb-assignment", "Plagiarism-checked Assignment"},
      {"resource/x-plugin-scormengine", "SCORM Package"}};

  private static final String ACTION = "/webapps/blackboard/content/manageContent.jsp?action=%s&content_handler=%s";

  /**
   * On class load this saves a fixed set of ContentHandler records into MemoryStore, and each
   * handle's four action URLs come from the one manageContent.jsp template, so
   * ContentHandlerInfo.Survey and Test are not found. Blackboard's own loader reads the handlers
   * that are installed in its database.
   */
  static
  {
    for (String[] installed : INSTALLED)
    {
      MemoryStore.save(new ContentHandler(installed[0], installed[1], action("create", installed[0]),
          action("modify", installed[0]), action("remove", installed[0]), action("view", installed[0])));
    }
  }

  public static class Default
  {
    private static final ContentHandlerDbLoader INSTANCE = new ContentHandlerDbLoader();

    public static ContentHandlerDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  private static String action(String action, String handle)
  {
    return String.format(ACTION, action, handle);
  }

  public ContentHandler loadByHandle(String handle) throws KeyNotFoundException
  {
    List<ContentHandler> found = MemoryStore.list(ContentHandler.class, h -> h.getHandle().equals(handle));
    if (found.isEmpty())
    {
      throw new KeyNotFoundException("No content handler " + handle);
    }
    return found.get(0);
  }
}
