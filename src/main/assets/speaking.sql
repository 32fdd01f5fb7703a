CREATE TABLE speaking (id INTEGER PRIMARY KEY, menu INTEGER, title TEXT, noi_dung TEXT, link_audio TEXT);
CREATE TEMP TABLE sample (k INTEGER PRIMARY KEY, title TEXT, body TEXT);
INSERT INTO sample VALUES
(0, 'Saying Hello', 'A: Hello! How are you?*B: I am fine, thank you. And you?*A: Good, thanks.'),
(1, 'Asking the Way', 'A: Excuse me, where is the station?*B: Go straight and turn left.*A: Thank you!'),
(2, 'Ordering Food', 'A: What would you like?*B: The fish, please, and a glass of water.*A: Good choice.'),
(3, 'Talking about Work', 'A: What do you do?*B: I work in an office. I speak English every day.*A: That is great.'),
(4, 'Making Plans', 'A: Are you free tomorrow?*B: Yes, let us travel to the sea.*A: Good idea!'),
(5, 'Shopping', 'A: How much is this shirt?*B: It is twenty dollars.*A: I will take it.'),
(6, 'At the Doctor', 'A: What is the matter?*B: I have a headache.*A: Take this and rest for a day.'),
(7, 'Saying Goodbye', 'A: It was nice to meet you.*B: You too. Have a good day!*A: Goodbye!');
INSERT INTO speaking (id, menu, title, noi_dung, link_audio)
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 55)
SELECT 401 + i, i / 8 + 1, 'Speaking ' || (i / 8 + 1) || '.' || (i % 8 + 1) || ': ' || title, body, 'http://files.example/audio/lesson' || (i % 3 + 1) || '.mp3'
FROM n JOIN sample ON k = i % 8;
DROP TABLE sample;
